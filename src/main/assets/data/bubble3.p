bubble3
- Duration -
lowMin: 1500.0
- Options -
continuous: false
- Image Path -
particle.png
